/*
 * Declares get, update and delete for a single type named by its singular id, with no entry id;
 * each returns a single-entry wrapper bound through entityClass.
 */
package org.selmelor.strapi.interfaces;

import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.models.StrapiMonoResponse;

public interface SingularInterface {

    <T> Response<StrapiMonoResponse<T>> get(String singularId,
            Class<T> entityClass,
            String... queries);

    <T> Response<StrapiMonoResponse<T>> update(String singularId,
            T entity,
            Class<T> entityClass,
            String... queries);

    <T> Response<StrapiMonoResponse<T>> delete(String singularId,
            Class<T> entityClass,
            String... queries);
}
