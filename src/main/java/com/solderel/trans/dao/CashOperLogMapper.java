/*
 * Declares insert, select, update and delete calls for CashOperLog records keyed by a string id,
 * with selection by example but no example-based update.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.CashOperLog;
import com.solderel.trans.model.CashOperLogExample;

import java.util.List;

public interface CashOperLogMapper {
    int deleteByPrimaryKey(String id);

    int insert(CashOperLog record);

    int insertSelective(CashOperLog record);

    List<CashOperLog> selectByExample(CashOperLogExample example);

    CashOperLog selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(CashOperLog record);

    int updateByPrimaryKey(CashOperLog record);

}
