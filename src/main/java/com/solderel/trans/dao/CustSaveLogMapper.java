/*
 * Declares insert, select, update and delete calls for CustSaveLog records keyed by a string id,
 * with selection by example.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.CustSaveLog;
import com.solderel.trans.model.CustSaveLogExample;

import java.util.List;

public interface CustSaveLogMapper {
    int deleteByPrimaryKey(String id);

    int insert(CustSaveLog record);

    int insertSelective(CustSaveLog record);

    List<CustSaveLog> selectByExample(CustSaveLogExample example);

    CustSaveLog selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(CustSaveLog record);

    int updateByPrimaryKey(CustSaveLog record);
}
