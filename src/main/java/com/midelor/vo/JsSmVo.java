/*
 * Groups a batch string with two lists, mx of PosQryTranRecordZHResp and sj of CountByPayModMap.
 * The setters keep the list references passed in, and each list stays null until it is set.
 */
package com.midelor.vo;

import com.midelor.model.CountByPayModMap;

import java.util.List;

public class JsSmVo {
    private String batch;
    private List<PosQryTranRecordZHResp> mx;
    private List<CountByPayModMap> sj;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public List<CountByPayModMap> getSj() {
        return sj;
    }

    public void setSj(List<CountByPayModMap> sj) {
        this.sj = sj;
    }

    public List<PosQryTranRecordZHResp> getMx() {
        return mx;
    }

    public void setMx(List<PosQryTranRecordZHResp> mx) {
        this.mx = mx;
    }
}
