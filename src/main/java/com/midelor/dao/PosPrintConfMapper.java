/*
 * Maps PosPrintConf records to MyBatis statements for counting, deleting, inserting, selecting and
 * updating, either by Integer primary key or by PosPrintConfExample criteria; the int returns
 * carry the row count MyBatis reports.
 */
package com.midelor.dao;

import com.midelor.model.PosPrintConf;
import com.midelor.model.PosPrintConfExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosPrintConfMapper {
    int countByExample(PosPrintConfExample example);

    int deleteByExample(PosPrintConfExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosPrintConf record);

    int insertSelective(PosPrintConf record);

    List<PosPrintConf> selectByExample(PosPrintConfExample example);

    PosPrintConf selectByPrimaryKey(Integer id);

    /**
     * record and example become named parameters that the statement refers to.
     */
    int updateByExampleSelective(@Param("record") PosPrintConf record, @Param("example") PosPrintConfExample example);

    int updateByExample(@Param("record") PosPrintConf record, @Param("example") PosPrintConfExample example);

    int updateByPrimaryKeySelective(PosPrintConf record);

    int updateByPrimaryKey(PosPrintConf record);
}
