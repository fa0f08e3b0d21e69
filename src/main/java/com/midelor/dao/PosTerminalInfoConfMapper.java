/*
 * MyBatis mapper for PosTerminalInfoConf rows that counts, selects, inserts, updates and deletes
 * them, addressing rows either by Integer primary key or through PosTerminalInfoConfExample
 * criteria; every method is bound to a mapped statement.
 */
package com.midelor.dao;

import com.midelor.model.PosTerminalInfoConf;
import com.midelor.model.PosTerminalInfoConfExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosTerminalInfoConfMapper {
    int countByExample(PosTerminalInfoConfExample example);

    int deleteByExample(PosTerminalInfoConfExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosTerminalInfoConf record);

    int insertSelective(PosTerminalInfoConf record);

    List<PosTerminalInfoConf> selectByExample(PosTerminalInfoConfExample example);

    PosTerminalInfoConf selectByPrimaryKey(Integer id);

    /**
     * The annotations give the statement the name record for the new values and example for the
     * row filter.
     */
    int updateByExampleSelective(@Param("record") PosTerminalInfoConf record, @Param("example") PosTerminalInfoConfExample example);

    int updateByExample(@Param("record") PosTerminalInfoConf record, @Param("example") PosTerminalInfoConfExample example);

    int updateByPrimaryKeySelective(PosTerminalInfoConf record);

    int updateByPrimaryKey(PosTerminalInfoConf record);
}
