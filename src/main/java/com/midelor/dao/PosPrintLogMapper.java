/*
 * MyBatis-bound operations on PosPrintLog rows: create, read, change, remove and count, addressed
 * by an Integer id or by a PosPrintLogExample filter, with no logic of its own.
 */
package com.midelor.dao;

import com.midelor.model.PosPrintLog;
import com.midelor.model.PosPrintLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosPrintLogMapper {
    int countByExample(PosPrintLogExample example);

    int deleteByExample(PosPrintLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosPrintLog record);

    int insertSelective(PosPrintLog record);

    List<PosPrintLog> selectByExample(PosPrintLogExample example);

    PosPrintLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") PosPrintLog record, @Param("example") PosPrintLogExample example);

    int updateByExample(@Param("record") PosPrintLog record, @Param("example") PosPrintLogExample example);

    int updateByPrimaryKeySelective(PosPrintLog record);

    int updateByPrimaryKey(PosPrintLog record);
}
