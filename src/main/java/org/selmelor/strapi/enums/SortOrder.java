/*
 * Suffixes appended directly after the field name in each sort parameter.
 */
package org.selmelor.strapi.enums;

public enum SortOrder {
    ASC("%3Aasc"),
    DESC("%3Adesc");

    public final String value;

    SortOrder(String val){
        this.value = val;
    }
}
