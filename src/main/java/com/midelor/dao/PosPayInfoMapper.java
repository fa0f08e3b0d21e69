/*
 * MyBatis interface for PosPayInfo rows keyed by a String id, with example-based count, delete,
 * select and update calls plus countByPayMod, which returns a list of CountByPayModMap rows for
 * criteria given in a PosPayInfoExample.
 */
package com.midelor.dao;

import com.midelor.model.CountByPayModMap;
import com.midelor.model.PosPayInfo;
import com.midelor.model.PosPayInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosPayInfoMapper {
    int countByExample(PosPayInfoExample example);

    /**
     * Unlike countByExample, this yields one CountByPayModMap per result row rather than a single
     * int.
     */
    List<CountByPayModMap> countByPayMod(PosPayInfoExample example);
    
    int deleteByExample(PosPayInfoExample example);

    int deleteByPrimaryKey(String id);

    int insert(PosPayInfo record);

    int insertSelective(PosPayInfo record);

    List<PosPayInfo> selectByExample(PosPayInfoExample example);

    PosPayInfo selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") PosPayInfo record, @Param("example") PosPayInfoExample example);

    int updateByExample(@Param("record") PosPayInfo record, @Param("example") PosPayInfoExample example);

    int updateByPrimaryKeySelective(PosPayInfo record);

    int updateByPrimaryKey(PosPayInfo record);

	
}
