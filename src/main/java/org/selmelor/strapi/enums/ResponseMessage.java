/*
 * Fixed messages that Transporter.send puts into successful Responses; error responses carry the
 * server's message instead.
 */
package org.selmelor.strapi.enums;

public enum ResponseMessage {

    DATA_FETCHED("Data fetched"), SAVED("Entry saved"), UPDATED("Entry updated"),
    DELETE("Entry deleted");
    public final String text;

    ResponseMessage(String text) {
        this.text = text;
    }

}
