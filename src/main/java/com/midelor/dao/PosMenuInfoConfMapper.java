/*
 * Declares the count, delete, insert, select and update calls for PosMenuInfoConf rows; MyBatis
 * supplies the implementation by matching each method to a statement, with criteria passed in a
 * PosMenuInfoConfExample and primary keys as Integer.
 */
package com.midelor.dao;

import com.midelor.model.PosMenuInfoConf;
import com.midelor.model.PosMenuInfoConfExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosMenuInfoConfMapper {
    int countByExample(PosMenuInfoConfExample example);

    int deleteByExample(PosMenuInfoConfExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosMenuInfoConf record);

    int insertSelective(PosMenuInfoConf record);

    List<PosMenuInfoConf> selectByExample(PosMenuInfoConfExample example);

    PosMenuInfoConf selectByPrimaryKey(Integer id);

    /**
     * The named parameters let one statement read the new values from record and the filter from
     * example.
     */
    int updateByExampleSelective(@Param("record") PosMenuInfoConf record, @Param("example") PosMenuInfoConfExample example);

    int updateByExample(@Param("record") PosMenuInfoConf record, @Param("example") PosMenuInfoConfExample example);

    int updateByPrimaryKeySelective(PosMenuInfoConf record);

    int updateByPrimaryKey(PosMenuInfoConf record);
}
