package org.selmelor.strapi;

import java.util.List;

import org.selmelor.strapi.enums.HttpMethod;
import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;

/**
 * Holds the connection settings plus the state of the current request. It is mutable and is shared
 * by the Singular and Collection facades.
 */
public class Transporter {

    private String apiKey;
    private String baseUrl;
    private Boolean populateAllField;
    private String currentEndpoint;
    private HttpMethod method;
    private Object payload;
    private PageRequest pagination;
    private List<SortRequest> sorting;
    /**
     * Fragments are kept without their leading "&". Helper.buildRawQuery adds it.
     */
    private String[] rawQuery;

    public Transporter(String apiKey, String strapiUrl, Boolean populateAllField) {
        this.apiKey = apiKey;
        this.baseUrl = strapiUrl;
        this.populateAllField = populateAllField;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * This is a Boolean, so it can be null as well as true or false.
     */
    public Boolean getPopulateAllField() {
        return populateAllField;
    }

    public String getCurrentEndpoint() {
        return currentEndpoint;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Object getPayload() {
        return payload;
    }

    public PageRequest getPagination() {
        return pagination;
    }

    public List<SortRequest> getSorting() {
        return sorting;
    }

    public String[] getRawQuery() {
        return rawQuery;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPopulateAllField(Boolean populateAllField) {
        this.populateAllField = populateAllField;
    }

    public void setCurrentEndpoint(String currentEndpoint) {
        this.currentEndpoint = currentEndpoint;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setPagination(PageRequest pagination) {
        this.pagination = pagination;
    }

    public void setSorting(List<SortRequest> sorting) {
        this.sorting = sorting;
    }

    public void setRawQuery(String[] rawQuery) {
        this.rawQuery = rawQuery;
    }

    /**
     * Leaves every field null, including the key, the base URL and the populate flag. They must be
     * set before use.
     */
    public Transporter() {
    }

}
