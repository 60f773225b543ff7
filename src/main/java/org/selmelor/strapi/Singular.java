/*
 * Does for single types what Collection does for collections. The singular id alone is the path,
 * with no entry id, paging or sorting, and every answer is parsed as StrapiMonoResponse. Only the
 * shared Transporter is kept, so calls do not affect one another.
 */
package org.selmelor.strapi;

import org.selmelor.strapi.enums.HttpMethod;
import org.selmelor.strapi.enums.ResponseMessage;
import org.selmelor.strapi.interfaces.SingularInterface;
import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.models.StrapiMonoResponse;

/**
 * Calls on a single type at /api/{singularId} through the shared Transporter.
 */
public class Singular implements SingularInterface {

    private final Transporter config;

    public Singular(Transporter config) {
        this.config = config;
    }

    @Override
    public <T> Response<StrapiMonoResponse<T>> get(String singularId, Class<T> entityClass,
            String... queries) {
        // Reading a single type that was never written or was deleted returns 404, as the delete
        // test shows.
        return config.send(singularId, HttpMethod.GET, null, null, null, queries,
                StrapiMonoResponse.class, entityClass, ResponseMessage.DATA_FETCHED);
    }

    @Override
    public <T> Response<StrapiMonoResponse<T>> update(String singularId, T entity,
            Class<T> entityClass, String... queries) {
        // PUT both creates and replaces the content, which is why the tests write a type with
        // update before reading it.
        return config.send(singularId, HttpMethod.PUT, entity, null, null, queries,
                StrapiMonoResponse.class, entityClass, ResponseMessage.UPDATED);
    }

    @Override
    public <T> Response<StrapiMonoResponse<T>> delete(String singularId, Class<T> entityClass,
            String... queries) {
        // The answer still holds the deleted content, so callers can see what was removed.
        return config.send(singularId, HttpMethod.DELETE, null, null, null, queries,
                StrapiMonoResponse.class, entityClass, ResponseMessage.DELETE);
    }
}
