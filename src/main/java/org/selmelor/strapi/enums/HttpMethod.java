package org.selmelor.strapi.enums;

/**
 * The HTTP methods the REST API is called with. The name is sent as the request method.
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
