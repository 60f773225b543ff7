/*
 * Jackson-bound pair of a file's numeric id and its nested FileAttribute object. Unknown keys are
 * ignored, and a missing id binds as 0.
 */
package org.selmelor.strapi.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StrapiFile {

    private long id;
    private FileAttribute attributes;

    public void setId(long id) {
        this.id = id;
    }

    public void setAttributes(FileAttribute attributes) {
        this.attributes = attributes;
    }

    public long getId() {
        return id;
    }

    public FileAttribute getAttributes() {
        return attributes;
    }

    public StrapiFile() {
    }

    public StrapiFile(long id, FileAttribute attributes) {
        this.id = id;
        this.attributes = attributes;
    }

}
