/*
 * Runs one example call against a local Strapi server through a shared Strapi client and prints
 * the reply as indented JSON. Each private method exercises one operation: list, save, fetch,
 * update and delete on the plural id, or get, update and delete on the single type. main picks the
 * one that runs by calling it.
 */
package org.selmelor.strapi.sample;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.selmelor.strapi.Strapi;
import org.selmelor.strapi.enums.SortOrder;
import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;

public class StrapiSample {

    private static final String API_KEY = "YOUR_API_KEY";
    private static final String STRAPI_ADDRESS = "http://localhost:1337";
    /**
     * Built once at class load with populate off, so the populate query is added only where a call
     * passes it, as collectionGetAll does.
     */
    private static final Strapi STRAPI = new Strapi(API_KEY, STRAPI_ADDRESS, Boolean.FALSE);
    private static final String PLURAL_ID = "news-and-updates";
    private static final String SINGULAR_ID = "campaign";

    public static void main(String[] args) {
        try {
            // Replace this call to run a different example.
            collectionGetOne();
        } catch (IOException ex) {
            Logger.getLogger(StrapiSample.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private static void collectionGetAll() throws IOException {
        // Asks for two entries from start 0 with a total count, highest id first. Helper renders
        // the page as pagination[start]=0&pagination[limit]=2&pagination[withCount]=true and the
        // sort as &sort[0]=id plus DESC.value.
        Response data = STRAPI.collection.<Campaign>getAll(PLURAL_ID,
                Campaign.class,
                PageRequest.of(0, 2, true),
                Arrays.asList(new SortRequest("id", SortOrder.DESC)),
                "populate=%2A");
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void collectionAdd() throws IOException {
        // No entry id is passed here, unlike the update and delete examples, which target ids 2
        // and 1.
        Response data = STRAPI.collection.save(PLURAL_ID,
                new Campaign(1, "http://link.io", "my-title"),
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void collectionGetOne() throws IOException {
        Response data = STRAPI.collection.<Campaign>getOne(PLURAL_ID,
                2L,
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void collectionUpdate() throws IOException {
        // Replaces entry 2 with the new link and title values.
        Response data = STRAPI.collection.<Campaign>update(PLURAL_ID,
                2L,
                new Campaign(1, "http://link.io.co", "my new title"),
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void collectionDelete() throws IOException {
        // Passes Campaign.class so any entry returned in the reply can still be bound.
        Response data = STRAPI.collection.<Campaign>delete(PLURAL_ID,
                1L,
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void singularGet() throws IOException {
        // The single type is addressed only by SINGULAR_ID, with no numeric entry id.
        Response data = STRAPI.singlular.<Campaign>get(SINGULAR_ID,
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void singularUpdate() throws IOException {
        Response data = STRAPI.singlular.<Campaign>update(SINGULAR_ID,
                new Campaign(1, "http://link.io.co", "my new title"),
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }

    private static void singularDelete() throws IOException {
        Response data = STRAPI.singlular.<Campaign>delete(SINGULAR_ID,
                Campaign.class);
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(data));
    }
}
