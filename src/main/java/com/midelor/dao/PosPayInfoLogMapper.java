/*
 * MyBatis interface for PosPayInfoLog rows, split between a base type and PosPayInfoLogWithBLOBs;
 * inserts, primary-key selects and two of the three updates use the BLOB-bearing type, while
 * selectByExample and updateByPrimaryKey use the base type.
 */
package com.midelor.dao;

import com.midelor.model.PosPayInfoLog;
import com.midelor.model.PosPayInfoLogExample;
import com.midelor.model.PosPayInfoLogWithBLOBs;

import java.util.List;

public interface PosPayInfoLogMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(PosPayInfoLogWithBLOBs record);

    int insertSelective(PosPayInfoLogWithBLOBs record);

    List<PosPayInfoLog> selectByExample(PosPayInfoLogExample example);

    /**
     * Same criteria as selectByExample, but the elements are of the PosPayInfoLogWithBLOBs type.
     */
    List<PosPayInfoLogWithBLOBs> selectByExampleWithBLOBs(PosPayInfoLogExample example);

    PosPayInfoLogWithBLOBs selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosPayInfoLogWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(PosPayInfoLogWithBLOBs record);

    int updateByPrimaryKey(PosPayInfoLog record);
}
