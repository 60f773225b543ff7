/*
 * Starts a local Node server from stubs/strapi.js once for the class, then drives each Collection
 * and Singular call through a Strapi client. It checks messages, parsed bodies, statuses and the
 * strings Helper builds. The server's port is read from its first output line. The shared client
 * uses KEY, so tests needing another key, URL or populate flag build their own Strapi. Each test
 * writes to its own plural or single type id, so run order does not matter.
 */
package org.selmelor.strapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.selmelor.strapi.enums.SortOrder;
import org.selmelor.strapi.models.FileAttribute;
import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.models.StrapiArrayResponse;
import org.selmelor.strapi.models.StrapiEntry;
import org.selmelor.strapi.models.StrapiFile;
import org.selmelor.strapi.models.StrapiFileWrapper;
import org.selmelor.strapi.models.StrapiMonoResponse;
import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;
import org.selmelor.strapi.sample.Campaign;

/**
 * Every job through Strapi as a user builds it, against the stand-in in stubs/ on a free port.
 * Each test uses its own content type ids, so their order does not matter.
 */
class StrapiTest {

    /**
     * The same token goes to the server and the client, and a different one gets 401 in the error
     * test.
     */
    private static final String KEY = "test-key";
    private static Process server;
    /**
     * Built only after the server reports its port, so everything in startStandIn must run before
     * any test.
     */
    private static String url;
    private static Strapi strapi;

    /** An entity with a media field, as a user's content type has. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Post {
        /**
         * Public fields let Jackson map the attributes without getters.
         */
        public String title;
        public StrapiFileWrapper cover;
    }

    @BeforeAll
    static void startStandIn() throws IOException {
        // Port 0 lets the system pick a free port. The single types listed must cover home, about
        // and legal, which the singular tests use.
        server = new ProcessBuilder("node", "stubs/strapi.js", "--port=0", "--token=" + KEY,
                "--single-types=home,about,legal").start();
        // Blocks until the server prints its first line, which must end in ":" followed by the
        // port.
        String started = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // A line ending in "localhost:51234" gives the text after the last colon, "51234".
        url = "http://localhost:" + started.substring(started.lastIndexOf(':') + 1);
        strapi = new Strapi(KEY, url, null);
    }

    @AfterAll
    static void stopStandIn() {
        // Without this the Node process would outlive the test run.
        server.destroy();
    }

    /**
     * A save answers a list of one, so index 0 holds the new entry and its id.
     */
    private static long save(String pluralId, int number, String title) {
        return strapi.collection.save(pluralId, new Campaign(number, "http://link.io", title),
                Campaign.class).getData().getData().get(0).getId();
    }

    @Test
    void getAllAnswersThePageInOrderWithTheTotal() {
        // Titles b, c, a are saved in that order, so sorting by title is not the same as sorting
        // by id.
        save("pages", 1, "b");
        save("pages", 2, "c");
        save("pages", 3, "a");
        // Page start 0 with limit 2, sorted by title descending, gives c then b, and withCount
        // asks for the total.
        Response<StrapiArrayResponse<Campaign>> response = strapi.collection.getAll("pages",
                Campaign.class, PageRequest.of(0, 2, true), List.of(new SortRequest("title", SortOrder.DESC)));
        assertEquals("Data fetched", response.getMessage());
        assertEquals(List.of("c", "b"), response.getData().getData().stream()
                .map(entry -> entry.getAttributes().getTitle()).toList());
        // The total counts all three entries, not the two on the page. Jackson reads a small JSON
        // number into a Map as an Integer, which matches the literal 3.
        assertEquals(3, ((Map<?, ?>) response.getData().getMeta().get("pagination")).get("total"));
        // The next call carries none of the earlier pagination or sorting.
        assertEquals(List.of(1L, 2L, 3L), strapi.collection.getAll("pages", Campaign.class, null, null)
                .getData().getData().stream().map(StrapiEntry::getId).toList());
    }

    @Test
    void saveAnswersTheNewEntry() {
        Response<StrapiArrayResponse<Campaign>> response = strapi.collection.save("saved",
                new Campaign(7, "http://link.io", "new"), Campaign.class);
        assertEquals("Entry saved", response.getMessage());
        assertEquals(new Campaign(7, "http://link.io", "new"),
                response.getData().getData().get(0).getAttributes());
    }

    @Test
    void getOneReadsTheEntryById() {
        // The first save makes sure the id fetched is not simply the first entry.
        save("read", 1, "first");
        long id = save("read", 2, "second");
        StrapiEntry<Campaign> entry = strapi.collection.getOne("read", id, Campaign.class).getData().getData();
        assertEquals(id, entry.getId());
        assertEquals("second", entry.getAttributes().getTitle());
    }

    @Test
    void updateChangesTheEntry() {
        long id = save("updated", 1, "old");
        Campaign changed = new Campaign(2, "http://link.io.co", "new");
        assertEquals("Entry updated", strapi.collection.update("updated", id, changed, Campaign.class)
                .getMessage());
        // A second read proves the update was stored, not just echoed back.
        assertEquals(changed, strapi.collection.getOne("updated", id, Campaign.class).getData().getData()
                .getAttributes());
    }

    @Test
    void deleteAnswersTheDeletedEntryAndRemovesIt() {
        long id = save("deleted", 1, "gone");
        Response<StrapiMonoResponse<Campaign>> response = strapi.collection.delete("deleted", id,
                Campaign.class);
        assertEquals("Entry deleted", response.getMessage());
        assertEquals("gone", response.getData().getData().getAttributes().getTitle());
        assertEquals(404, strapi.collection.getOne("deleted", id, Campaign.class).getStatus());
    }

    @Test
    void singularGetReadsTheSingleType() {
        strapi.singlular.update("home", new Campaign(1, "http://link.io", "home"), Campaign.class);
        Response<StrapiMonoResponse<Campaign>> response = strapi.singlular.get("home", Campaign.class);
        assertEquals("Data fetched", response.getMessage());
        assertEquals("home", response.getData().getData().getAttributes().getTitle());
    }

    @Test
    void singularUpdateWritesTheSingleType() {
        Campaign about = new Campaign(2, "http://link.io", "about");
        Response<StrapiMonoResponse<Campaign>> response = strapi.singlular.update("about", about,
                Campaign.class);
        assertEquals("Entry updated", response.getMessage());
        assertEquals(about, response.getData().getData().getAttributes());
    }

    @Test
    void singularDeleteAnswersTheEntryAndEmptiesTheType() {
        strapi.singlular.update("legal", new Campaign(3, "http://link.io", "legal"), Campaign.class);
        Response<StrapiMonoResponse<Campaign>> response = strapi.singlular.delete("legal", Campaign.class);
        assertEquals("Entry deleted", response.getMessage());
        assertEquals("legal", response.getData().getData().getAttributes().getTitle());
        assertEquals(404, strapi.singlular.get("legal", Campaign.class).getStatus());
    }

    @Test
    void populateAllFieldReadsMediaOnlyWhenTrue() {
        // The file is built as a user would attach one already uploaded with id 1.
        FileAttribute file = new FileAttribute();
        file.setName("cover.png");
        file.setUrl("/uploads/cover.png");
        file.setMime("image/png");
        Post post = new Post();
        post.title = "with cover";
        post.cover = new StrapiFileWrapper(new StrapiFile(1, file));
        long id = strapi.collection.save("posts", post, Post.class).getData().getData().get(0).getId();
        // With populate TRUE the media field comes back filled.
        assertEquals("/uploads/cover.png", new Strapi(KEY, url, Boolean.TRUE).collection
                .getOne("posts", id, Post.class).getData().getData().getAttributes().cover.getData()
                .getAttributes().getUrl());
        // With FALSE the cover is left out, so the field stays null.
        assertNull(new Strapi(KEY, url, Boolean.FALSE).collection.getOne("posts", id, Post.class)
                .getData().getData().getAttributes().cover);
    }

    @Test
    void errorStatusesGiveTheServerMessageAndNoData() {
        // "missing" is never saved to, so id 99 cannot exist there.
        Response<StrapiMonoResponse<Campaign>> missing = strapi.collection.getOne("missing", 99,
                Campaign.class);
        assertEquals(404, missing.getStatus());
        assertEquals("Not Found", missing.getMessage());
        assertNull(missing.getData());
        assertEquals(401, new Strapi("wrong-key", url, null).singlular.get("home", Campaign.class)
                .getStatus());
        // Nothing listens on port 1, so the failed connection is thrown rather than returned as a
        // Response with a status.
        assertThrows(UncheckedIOException.class, () -> new Strapi(KEY, "http://localhost:1", null)
                .singlular.get("home", Campaign.class));
    }

    @Test
    void helperBuildsEachQueryPart() {
        // Pagination has no leading "&", while sort and raw parts add one before each item.
        assertEquals("pagination[start]=5&pagination[limit]=10&pagination[withCount]=true",
                Helper.buildPaginationQuery(PageRequest.of(5, 10, true)));
        // Each criterion gets its list index, and the colon between field and order is encoded as
        // %3A.
        assertEquals("&sort[0]=title%3Aasc&sort[1]=id%3Adesc", Helper.buildSortingQuery(List.of(
                new SortRequest("title", SortOrder.ASC), new SortRequest("id", SortOrder.DESC))));
        // Raw queries are joined as given, so an already encoded %2A stays as it is.
        assertEquals("&populate=%2A&fields[0]=title", Helper.buildRawQuery("populate=%2A", "fields[0]=title"));
        // Empty input gives an empty string, not a lone "&".
        assertEquals("", Helper.buildSortingQuery(List.of()));
        assertEquals("", Helper.buildRawQuery());
    }
}
