/*
 * Interface that MyBatis implements for PosTerminalMenuInfo rows, covering row counts, inserts,
 * lookups, updates and deletes, each either by Integer primary key or by a
 * PosTerminalMenuInfoExample, with int returns giving the rows counted or affected.
 */
package com.midelor.dao;

import com.midelor.model.PosTerminalMenuInfo;
import com.midelor.model.PosTerminalMenuInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosTerminalMenuInfoMapper {
    int countByExample(PosTerminalMenuInfoExample example);

    int deleteByExample(PosTerminalMenuInfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosTerminalMenuInfo record);

    int insertSelective(PosTerminalMenuInfo record);

    List<PosTerminalMenuInfo> selectByExample(PosTerminalMenuInfoExample example);

    PosTerminalMenuInfo selectByPrimaryKey(Integer id);

    /**
     * The named parameters record and example let the single mapped statement read both objects.
     */
    int updateByExampleSelective(@Param("record") PosTerminalMenuInfo record, @Param("example") PosTerminalMenuInfoExample example);

    int updateByExample(@Param("record") PosTerminalMenuInfo record, @Param("example") PosTerminalMenuInfoExample example);

    int updateByPrimaryKeySelective(PosTerminalMenuInfo record);

    int updateByPrimaryKey(PosTerminalMenuInfo record);
}
