/*
 * Starts Spring Boot with auto-configuration and component scanning rooted at this package,
 * passing command-line arguments through.
 */
package org.selmelor.strapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StrapiApplication {

    public static void main(String[] args) {
        SpringApplication.run(StrapiApplication.class, args);
    }
}
