/*
 * Creates one Transporter from the key, URL and populate flag and hands that same instance to both
 * the singular and collection clients.
 */
package org.selmelor.strapi;

public class Strapi {

    public final Singular singlular;
    public final Collection collection;

    public Strapi(String apiKey, String strapiUrl, Boolean populateAllField) {
        Transporter config = new Transporter(apiKey, strapiUrl, populateAllField);
        this.singlular = new Singular(config);
        this.collection = new Collection(config);
    }
}
