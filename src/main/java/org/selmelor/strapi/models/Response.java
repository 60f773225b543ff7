package org.selmelor.strapi.models;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The outcome of one call: the HTTP status, a message and the parsed body. On success the message
 * is the ResponseMessage text of the call; on an error status it is the server's error message and
 * data is null.
 */
@Data
@AllArgsConstructor
public class Response<T> {

    private int status;
    private String message;
    private T data;

}
