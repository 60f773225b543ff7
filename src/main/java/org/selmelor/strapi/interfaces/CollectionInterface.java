/*
 * Declares the operations on a collection type named by its plural id: paged and sorted listing,
 * save, and fetch, update and delete by numeric entry id. Listing and save return an array
 * wrapper, and the per-id calls return a single-entry wrapper. Every call takes trailing raw query
 * strings.
 */
package org.selmelor.strapi.interfaces;

import java.util.List;

import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.models.StrapiArrayResponse;
import org.selmelor.strapi.models.StrapiMonoResponse;
import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;

/**
 * entityClass is passed alongside T because generics are erased, and the JSON binding needs the
 * concrete class at runtime.
 */
public interface CollectionInterface {

    <T> Response<StrapiArrayResponse<T>> getAll(String pluralId,
            Class<T> entityClass,
            PageRequest pageRequest,
            List<SortRequest> sortRequests,
            String... queries);

    <T> Response<StrapiArrayResponse<T>> save(String pluralId,
            T entity,
            Class<T> entityClass,
            String... queries);

    <T> Response<StrapiMonoResponse<T>> getOne(String pluralId,
            long id,
            Class<T> entityClass,
            String... queries);

    <T> Response<StrapiMonoResponse<T>> update(String pluralId,
            long id,
            T entity,
            Class<T> entityClass,
            String... queries);

    <T> Response<StrapiMonoResponse<T>> delete(String pluralId,
            long id,
            Class<T> entityClass,
            String... queries);
}
