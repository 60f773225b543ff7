package org.selmelor.strapi.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One entry in the {id, attributes} shape. T is the type of the attributes.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StrapiEntry<T> {

    private long id;
    private T attributes;

}
