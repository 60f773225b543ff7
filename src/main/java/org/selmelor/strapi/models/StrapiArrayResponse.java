package org.selmelor.strapi.models;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * A body of the shape {"data": [entries], "meta": {...}}. A single entry under "data", as a save
 * answers, is read as a list of one. meta holds "pagination", with "total" when it was asked for.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StrapiArrayResponse<T> {

    @JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
    private List<StrapiEntry<T>> data;
    private Map<String, Object> meta;

}
