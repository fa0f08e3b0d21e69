/*
 * Declares MyBatis operations on PosBatchInfo rows, keyed by an Integer id or filtered through a
 * PosBatchInfoExample; the SQL lives in mapped statements, and each int result is the number of
 * rows counted or affected.
 */
package com.midelor.dao;

import com.midelor.model.PosBatchInfo;
import com.midelor.model.PosBatchInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosBatchInfoMapper {
    int countByExample(PosBatchInfoExample example);

    int deleteByExample(PosBatchInfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosBatchInfo record);

    int insertSelective(PosBatchInfo record);

    List<PosBatchInfo> selectByExample(PosBatchInfoExample example);

    PosBatchInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") PosBatchInfo record, @Param("example") PosBatchInfoExample example);

    int updateByExample(@Param("record") PosBatchInfo record, @Param("example") PosBatchInfoExample example);

    int updateByPrimaryKeySelective(PosBatchInfo record);

    int updateByPrimaryKey(PosBatchInfo record);
}
