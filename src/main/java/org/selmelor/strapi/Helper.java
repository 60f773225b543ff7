/*
 * Static helpers that turn paging, sorting and raw strings into query-string fragments for
 * Transporter.send, plus the one Jackson mapper it uses for payloads and replies.
 */
package org.selmelor.strapi;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;

class Helper {

    static final ObjectMapper MAPPER = new ObjectMapper();

    static String buildPaginationQuery(PageRequest req) {
        return "pagination[start]=" + req.getStart()
                + "&pagination[limit]=" + req.getSize()
                + "&pagination[withCount]=" + req.isWithCount();
    }

    static String buildSortingQuery(List<SortRequest> req) {
        String query = "";
        for (int count = 0; count < req.size(); count++) {
            // Each entry adds "&sort[i]=" plus the field name plus the order's value, so index 0
            // gives "&sort[0]=id" followed by DESC.value; an empty list gives "".
            query += "&sort[" + count + "]=" + req.get(count).getField()
                    + req.get(count).getOrder().value;
        }
        return query;
    }

    /**
     * Each argument gets a leading "&" and is appended unencoded; a null array throws
     * NullPointerException in the loop.
     */
    static String buildRawQuery(String... queries) {
        String query = "";
        for (String querie : queries) {
            query += "&" + querie;
        }
        return query;
    }
}
