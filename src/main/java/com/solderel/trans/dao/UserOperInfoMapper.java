package com.solderel.trans.dao;

import com.solderel.trans.model.UserOperInfo;
import com.solderel.trans.model.UserOperInfoExample;

import java.util.List;

/**
 * Declares the data-access calls for UserOperInfo records, keyed by an Integer operLogId rather
 * than a string, with selection by example.
 */
public interface UserOperInfoMapper {
    int deleteByPrimaryKey(Integer operLogId);

    int insert(UserOperInfo record);

    int insertSelective(UserOperInfo record);

    List<UserOperInfo> selectByExample(UserOperInfoExample example);

    UserOperInfo selectByPrimaryKey(Integer operLogId);

    int updateByPrimaryKeySelective(UserOperInfo record);

    int updateByPrimaryKey(UserOperInfo record);
}
