/*
 * Holds one file under the "data" key; lacking ignoreUnknown, a default ObjectMapper rejects any
 * other key.
 */
package org.selmelor.strapi.models;

public class StrapiFileWrapper {

    private StrapiFile data;

    public void setData(StrapiFile data) {
        this.data = data;
    }

    public StrapiFile getData() {
        return data;
    }

    public StrapiFileWrapper() {
    }

    public StrapiFileWrapper(StrapiFile data) {
        this.data = data;
    }

}
