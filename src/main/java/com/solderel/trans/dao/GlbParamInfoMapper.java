/*
 * Declares the data-access calls for GlbParamInfo records, whose primary key is the parameter
 * type, so each type has at most one record.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.GlbParamInfo;
import com.solderel.trans.model.GlbParamInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GlbParamInfoMapper {
    int deleteByPrimaryKey(String paramType);

    int insert(GlbParamInfo record);

    int insertSelective(GlbParamInfo record);

    List<GlbParamInfo> selectByExample(GlbParamInfoExample example);

    GlbParamInfo selectByPrimaryKey(String paramType);

    int updateByExampleSelective(@Param("record") GlbParamInfo record, @Param("example") GlbParamInfoExample example);

    int updateByExample(@Param("record") GlbParamInfo record, @Param("example") GlbParamInfoExample example);

    int updateByPrimaryKeySelective(GlbParamInfo record);

    int updateByPrimaryKey(GlbParamInfo record);

}
