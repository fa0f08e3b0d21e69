/*
 * Declares single-record insert, select, update and delete calls for MerInfo keyed by merId; with
 * no example query, lookups go through the key only.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.MerInfo;

public interface MerInfoMapper {
    int deleteByPrimaryKey(String merId);

    int insert(MerInfo record);

    int insertSelective(MerInfo record);

    MerInfo selectByPrimaryKey(String merId);

    int updateByPrimaryKeySelective(MerInfo record);

    int updateByPrimaryKey(MerInfo record);
}
