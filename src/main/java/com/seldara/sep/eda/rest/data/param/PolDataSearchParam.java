/*
 * Adds a single pollutant-factor id to DataSearchParam, for queries that target one factor.
 */
package com.seldara.sep.eda.rest.data.param;

import io.swagger.annotations.ApiModelProperty;

public class PolDataSearchParam extends DataSearchParam {
    @ApiModelProperty("监测因子")
    private String polId;

    public String getPolId() {
        return polId;
    }

    public void setPolId(String polId) {
        this.polId = polId;
    }
}
