package org.selmelor.strapi.parameters;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.selmelor.strapi.enums.SortOrder;

/**
 * One sort criterion: the field (id or an attribute) and its order. Helper turns a list of them
 * into "&sort[i]=field%3Aorder" parameters, the first entry sorting first.
 */
@Data
@AllArgsConstructor
public class SortRequest {

    private String field;
    private SortOrder order;

}
