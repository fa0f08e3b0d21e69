/*
 * Declares the data-access calls for SaveLog records keyed by a string id, plus one lock-marked
 * lookup by a combination of fields.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.SaveLog;
import com.solderel.trans.model.SaveLogExample;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SaveLogMapper {
    int deleteByPrimaryKey(String id);

    int insert(SaveLog record);

    int insertSelective(SaveLog record);

    List<SaveLog> selectByExample(SaveLogExample example);

    SaveLog selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SaveLog record);

    int updateByPrimaryKey(SaveLog record);
    
   SaveLog select2ForUpdate(@Param("sysId")String sysId,@Param("sysTime")Date sysTime,@Param("transAmt")BigDecimal transAmt
    		,@Param("transStatus")String transStatus);
}
