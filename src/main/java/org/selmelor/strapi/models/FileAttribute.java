/*
 * Jackson-bound bean for the attributes object of a file, holding its descriptive, dimensional,
 * storage, provider and timestamp values. Jackson creates it through the no-arg constructor and
 * fills it through the setters, so JSON keys are matched by setter names.
 */
package org.selmelor.strapi.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

/**
 * Keys the class does not declare are skipped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileAttribute {

    private String name;
    private String alternativeText;
    private String caption;
    /**
     * Width, height and size are doubles, so a missing or null key leaves 0.0 and fractional
     * values are kept.
     */
    private double width;
    private double height;
    /**
     * Raw HashMap: Jackson fills it with untyped values, with nested objects as maps, arrays as
     * lists and scalars as Java strings and numbers, so readers must cast.
     */
    private HashMap formats;
    private String hash;
    private String ext;
    private String mime;
    private String url;
    private double size;
    private String previewUrl;
    private String provider;
    /**
     * Typed Object, so it receives a Map, List, String, number, Boolean or null depending on the
     * JSON.
     */
    private Object provider_metadata;
    /**
     * Timestamps stay as the raw strings sent by the server and are not parsed into dates.
     */
    private String createdAt;
    private String updatedAt;

    public void setName(String name) {
        this.name = name;
    }

    public void setAlternativeText(String alternativeText) {
        this.alternativeText = alternativeText;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setFormats(HashMap formats) {
        this.formats = formats;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * The underscore in this setter's name is what matches the JSON key provider_metadata; a
     * camel-case rename would leave the key unbound and ignored.
     */
    public void setProvider_metadata(Object provider_metadata) {
        this.provider_metadata = provider_metadata;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getName() {
        return name;
    }

    public String getAlternativeText() {
        return alternativeText;
    }

    public String getCaption() {
        return caption;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public HashMap getFormats() {
        return formats;
    }

    public String getHash() {
        return hash;
    }

    public String getExt() {
        return ext;
    }

    public String getMime() {
        return mime;
    }

    public String getUrl() {
        return url;
    }

    public double getSize() {
        return size;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getProvider() {
        return provider;
    }

    public Object getProvider_metadata() {
        return provider_metadata;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public FileAttribute() {
    }

    /**
     * Width and height come before formats, and size after url; the three double parameters can be
     * swapped without a compile error.
     */
    public FileAttribute(String name, String alternativeText, String caption, double width, double height, HashMap formats, String hash, String ext, String mime, String url, double size, String previewUrl, String provider, Object provider_metadata, String createdAt, String updatedAt) {
        this.name = name;
        this.alternativeText = alternativeText;
        this.caption = caption;
        this.width = width;
        this.height = height;
        this.formats = formats;
        this.hash = hash;
        this.ext = ext;
        this.mime = mime;
        this.url = url;
        this.size = size;
        this.previewUrl = previewUrl;
        this.provider = provider;
        this.provider_metadata = provider_metadata;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
