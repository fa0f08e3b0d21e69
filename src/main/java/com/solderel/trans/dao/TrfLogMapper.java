package com.solderel.trans.dao;

import com.solderel.trans.model.TrfLog;
import com.solderel.trans.model.TrfLogExample;

import java.util.List;

/**
 * Declares insert, select, update and delete calls for TrfLog records keyed by a string id, with
 * selection by example.
 */
public interface TrfLogMapper {
    int deleteByPrimaryKey(String id);

    int insert(TrfLog record);

    int insertSelective(TrfLog record);

    List<TrfLog> selectByExample(TrfLogExample example);

    TrfLog selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(TrfLog record);

    int updateByPrimaryKey(TrfLog record);
}
