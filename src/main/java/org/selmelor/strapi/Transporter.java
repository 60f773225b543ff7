/*
 * Builds and sends one HTTP request per call against a Strapi REST API and binds the JSON reply
 * into a Response. send stores its arguments in the instance fields and uses Helper to assemble
 * the query from pagination, sorting, raw strings and the populate flag. It encodes the brackets
 * and sends the payload wrapped under a "data" key with a bearer token. A 2xx reply is read into
 * the generic wrapper type, and any other status yields the error message from the body. The key,
 * base URL and populate flag persist across calls, while the other fields are overwritten on each
 * send.
 */
package org.selmelor.strapi;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.selmelor.strapi.enums.HttpMethod;
import org.selmelor.strapi.enums.ResponseMessage;
import org.selmelor.strapi.models.Response;
import org.selmelor.strapi.parameters.PageRequest;
import org.selmelor.strapi.parameters.SortRequest;

public class Transporter {

    /**
     * One HttpClient shared by every Transporter in the JVM, pinned to HTTP/1.1 rather than
     * negotiating HTTP/2.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .version(HttpClient.Version.HTTP_1_1).build();

    private String apiKey;
    private String baseUrl;
    private Boolean populateAllField;
    /**
     * currentEndpoint through rawQuery hold only the latest call; send overwrites all six before
     * reading them, so the getters report the last call's values.
     */
    private String currentEndpoint;
    private HttpMethod method;
    private Object payload;
    private PageRequest pagination;
    private List<SortRequest> sorting;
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
     * Leaves every field null, so setBaseUrl and setApiKey must be called before send, which reads
     * both directly into the URL and header.
     */
    public Transporter() {
    }

    /**
     * Sets the whole state of one call, so nothing of an earlier call leaks into it, then sends it
     * to {baseUrl}/api/{endpoint}. The body is read as wrapper typed by entityClass. An error status
     * gives the server's error message and null data; a server that cannot be reached throws an
     * unchecked exception.
     */
    <R> Response<R> send(String endpoint, HttpMethod method, Object payload, PageRequest pagination,
            List<SortRequest> sorting, String[] rawQuery, Class<?> wrapper, Class<?> entityClass,
            ResponseMessage success) {
        setCurrentEndpoint(endpoint);
        setMethod(method);
        setPayload(payload);
        setPagination(pagination);
        setSorting(sorting);
        setRawQuery(rawQuery);
        // Pagination comes first with no leading "&", and every later part starts with "&".
        // Example: PageRequest.of(0, 2, true) with one SortRequest("id", DESC) gives
        // "pagination[start]=0&pagination[limit]=2&pagination[withCount]=true&sort[0]=id" followed
        // by DESC.value. rawQuery must be non-null, and a null populate flag counts as false.
        String query = (this.pagination == null ? "" : Helper.buildPaginationQuery(this.pagination))
                + (this.sorting == null ? "" : Helper.buildSortingQuery(this.sorting))
                + Helper.buildRawQuery(this.rawQuery)
                + (Boolean.TRUE.equals(populateAllField) ? Helper.buildRawQuery("populate=%2A") : "");
        // HttpMethod.name() is used verbatim as the request verb; a null payload sends no body,
        // otherwise the JSON is {"data": payload}.
        try {
            // URI refuses the brackets of "pagination[start]" and the like, so they are encoded.
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create(baseUrl + "/api/" + currentEndpoint + "?"
                            + query.replace("[", "%5B").replace("]", "%5D")))
                    .header("Authorization", "Bearer " + apiKey)
                    .header("Content-Type", "application/json")
                    .method(this.method.name(), this.payload == null
                            ? HttpRequest.BodyPublishers.noBody()
                            : HttpRequest.BodyPublishers.ofString(
                                    Helper.MAPPER.writeValueAsString(Map.of("data", this.payload))))
                    .build();
            // Blocks until the whole body has been read into a String.
            HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
            // Integer division keeps the hundreds digit: 201/100 = 2 succeeds, while 404/100 = 4
            // fails. HttpClient does not follow redirects by default, so a 3xx (302/100 = 3) also
            // takes the error path.
            if (response.statusCode() / 100 != 2) {
                // The body must be JSON even on errors, or readTree throws and the call ends in
                // UncheckedIOException; a missing error.message yields a null message through
                // asText(null).
                return new Response<>(response.statusCode(), Helper.MAPPER.readTree(response.body())
                        .path("error").path("message").asText(null), null);
            }
            // The type parameter is erased at runtime, so it is rebuilt here: wrapper
            // StrapiMonoResponse with entityClass Campaign yields StrapiMonoResponse<Campaign>.
            JavaType type = Helper.MAPPER.getTypeFactory().constructParametricType(wrapper, entityClass);
            return new Response<>(response.statusCode(), success.text,
                    Helper.MAPPER.readValue(response.body(), type));
        } catch (IOException ex) {
            // JSON write and read failures and network errors from CLIENT.send all arrive here and
            // leave unchecked.
            throw new UncheckedIOException(ex);
        } catch (InterruptedException ex) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code further up the stack.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(ex);
        }
    }
}
