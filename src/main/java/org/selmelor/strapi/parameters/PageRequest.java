/*
 * Paging settings with Lombok-generated accessors. The defaults are start 0, 25 entries and no
 * total count, and of() sets all three without checks.
 */
package org.selmelor.strapi.parameters;

import lombok.Data;

@Data
public class PageRequest {

    private int start = 0;
    private int size = 25;
    private boolean withCount = false;

    public static PageRequest of(int start, int size, boolean withCount) {
        PageRequest req = new PageRequest();
        req.start = start;
        req.size = size;
        req.withCount = withCount;
        return req;
    }

}
