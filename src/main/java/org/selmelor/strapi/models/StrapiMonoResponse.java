package org.selmelor.strapi.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

import lombok.Data;

/**
 * A body of the shape {"data": entry, "meta": {...}}.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StrapiMonoResponse<T> {

    private StrapiEntry<T> data;
    private Map<String, Object> meta;

}
