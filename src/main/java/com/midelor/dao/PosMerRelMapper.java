/*
 * MyBatis interface for PosMerRel rows, offering lookup, removal and change by Integer primary key
 * or by a PosMerRelExample filter, plus row counts and two insert forms.
 */
package com.midelor.dao;

import com.midelor.model.PosMerRel;
import com.midelor.model.PosMerRelExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PosMerRelMapper {
    int countByExample(PosMerRelExample example);

    int deleteByExample(PosMerRelExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(PosMerRel record);

    int insertSelective(PosMerRel record);

    List<PosMerRel> selectByExample(PosMerRelExample example);

    PosMerRel selectByPrimaryKey(Integer id);

    /**
     * Both arguments are named so the mapped SQL can reference record and example separately.
     */
    int updateByExampleSelective(@Param("record") PosMerRel record, @Param("example") PosMerRelExample example);

    int updateByExample(@Param("record") PosMerRel record, @Param("example") PosMerRelExample example);

    int updateByPrimaryKeySelective(PosMerRel record);

    int updateByPrimaryKey(PosMerRel record);
}
