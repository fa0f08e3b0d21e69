/*
 * Declares the data-access calls for CustAcctLog records keyed by a string id, with select and
 * update both available by key or by example.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.CustAcctLog;
import com.solderel.trans.model.CustAcctLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CustAcctLogMapper {
    int deleteByPrimaryKey(String id);

    int insert(CustAcctLog record);

    int insertSelective(CustAcctLog record);

    List<CustAcctLog> selectByExample(CustAcctLogExample example);

    CustAcctLog selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") CustAcctLog record, @Param("example") CustAcctLogExample example);

    int updateByExample(@Param("record") CustAcctLog record, @Param("example") CustAcctLogExample example);

    int updateByPrimaryKeySelective(CustAcctLog record);

    int updateByPrimaryKey(CustAcctLog record);

}
