/*
 * Adds the release list to code and msg; info is null when the reply has no info array.
 */
package com.tv189.ixsymbol.request.entity;

import java.util.List;

/**
 * Reply to the version query: code 0 with the newest release in info, otherwise an error code.
 */
public class VersionEntity extends ResponseInfo {
    private List<VerInfoEntity> info;

    public List<VerInfoEntity> getInfo() {
        return info;
    }
}
