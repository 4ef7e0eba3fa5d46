/*
 * Holds one type string, set only through the constructor, with no getter.
 */
package app.metadata;

import th.c_2;

public class MetadataWriteRequest {
    @c_2("type")
    private String type;

    public MetadataWriteRequest(String metadataPostType) {
        this.type = metadataPostType;
    }
}
