/*
 * Maps each collection-type operation onto a single Transporter.send call. The calls differ only
 * in path, HTTP method, body, paging and sorting, and the response class. Reads of many entries
 * and saves parse into StrapiArrayResponse. Calls aimed at one entry append "/" plus the id to the
 * plural id and parse into StrapiMonoResponse. The class keeps no per-call state beyond the shared
 * Transporter. The ResponseMessage passed in sets the message that a successful Response carries.
 */
package org.selmelor.strapi;

import java.util.List;

import org.selmelor.strapi.enums.HttpMethod;
import org.selmelor.strapi.enums.ResponseMessage;
import org.selmelor.strapi.interfaces.CollectionInterface;
import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.models.StrapiArrayResponse;
import org.selmelor.strapi.models.StrapiMonoResponse;
import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;

/**
 * Calls on a collection type at /api/{pluralId} through the shared Transporter.
 */
public class Collection implements CollectionInterface {

    private final Transporter config;

    public Collection(Transporter config) {
        this.config = config;
    }

    @Override
    public <T> Response<StrapiArrayResponse<T>> getAll(String pluralId, Class<T> entityClass,
            PageRequest pageRequest, List<SortRequest> sortRequests, String... queries) {
        // Only this call passes a PageRequest and sort list. Passing null for both leaves paging
        // and sorting out, so one call's paging never carries into the next.
        return config.send(pluralId, HttpMethod.GET, null, pageRequest, sortRequests, queries,
                StrapiArrayResponse.class, entityClass, ResponseMessage.DATA_FETCHED);
    }

    /**
     * The server answers the one new entry, which is read as a list of one.
     */
    @Override
    public <T> Response<StrapiArrayResponse<T>> save(String pluralId, T entity, Class<T> entityClass,
            String... queries) {
        // The entity goes as the request body. Callers read the new id at
        // getData().getData().get(0), as the test helper does.
        return config.send(pluralId, HttpMethod.POST, entity, null, null, queries,
                StrapiArrayResponse.class, entityClass, ResponseMessage.SAVED);
    }

    @Override
    public <T> Response<StrapiMonoResponse<T>> getOne(String pluralId, long id, Class<T> entityClass,
            String... queries) {
        // For id 5 the path is "read/5", so a pluralId with a trailing slash would yield a double
        // slash.
        return config.send(pluralId + "/" + id, HttpMethod.GET, null, null, null, queries,
                StrapiMonoResponse.class, entityClass, ResponseMessage.DATA_FETCHED);
    }

    @Override
    public <T> Response<StrapiMonoResponse<T>> update(String pluralId, long id, T entity,
            Class<T> entityClass, String... queries) {
        // The whole entity is sent as the new attributes, and the answer holds the entry as
        // stored.
        return config.send(pluralId + "/" + id, HttpMethod.PUT, entity, null, null, queries,
                StrapiMonoResponse.class, entityClass, ResponseMessage.UPDATED);
    }

    @Override
    public <T> Response<StrapiMonoResponse<T>> delete(String pluralId, long id, Class<T> entityClass,
            String... queries) {
        // No body is sent. The answer carries the removed entry, and a later getOne on the same id
        // returns 404.
        return config.send(pluralId + "/" + id, HttpMethod.DELETE, null, null, null, queries,
                StrapiMonoResponse.class, entityClass, ResponseMessage.DELETE);
    }
}
