package com.solderel.trans.dao;

import com.solderel.trans.model.UserInfo;
import com.solderel.trans.model.UserInfoExample;

import java.util.List;

/**
 * Declares insert, select, update and delete calls for UserInfo records keyed by a string user id,
 * with selection by example.
 */
public interface UserInfoMapper {
    int deleteByPrimaryKey(String userId);

    int insert(UserInfo record);

    int insertSelective(UserInfo record);

    List<UserInfo> selectByExample(UserInfoExample example);

    UserInfo selectByPrimaryKey(String userId);

    int updateByPrimaryKeySelective(UserInfo record);

    int updateByPrimaryKey(UserInfo record);
}
