/*
 * Database access contract for PosTerminalAccountConf records, implemented by MyBatis from mapped
 * statements. Records are found, changed or removed by Integer primary key or by the criteria in a
 * PosTerminalAccountConfExample, and the int results are row counts.
 */
package com.midelor.dao;

import com.midelor.model.PosTerminalAccountConf;
import com.midelor.model.PosTerminalAccountConfExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosTerminalAccountConfMapper {
    int countByExample(PosTerminalAccountConfExample example);

    int deleteByExample(PosTerminalAccountConfExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosTerminalAccountConf record);

    int insertSelective(PosTerminalAccountConf record);

    List<PosTerminalAccountConf> selectByExample(PosTerminalAccountConfExample example);

    PosTerminalAccountConf selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") PosTerminalAccountConf record, @Param("example") PosTerminalAccountConfExample example);

    int updateByExample(@Param("record") PosTerminalAccountConf record, @Param("example") PosTerminalAccountConfExample example);

    int updateByPrimaryKeySelective(PosTerminalAccountConf record);

    int updateByPrimaryKey(PosTerminalAccountConf record);
}
