package org.selmelor.strapi.sample;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The attributes of the sample's content type. The number is not named id, which Strapi keeps for
 * the entry itself. Keys the server adds (createdAt, updatedAt, publishedAt) are ignored.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Campaign {

    private int number;
    private String link;
    private String title;

}
