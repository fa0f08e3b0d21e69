/*
 * Declares the data-access calls for RepAcctInfo records keyed by a string account id, with no
 * lock-marked read unlike the other account mappers.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.RepAcctInfo;
import com.solderel.trans.model.RepAcctInfoExample;

import java.util.List;

public interface RepAcctInfoMapper {
    int deleteByPrimaryKey(String accoutId);

    int insert(RepAcctInfo record);

    int insertSelective(RepAcctInfo record);

    List<RepAcctInfo> selectByExample(RepAcctInfoExample example);

    RepAcctInfo selectByPrimaryKey(String accoutId);

    int updateByPrimaryKeySelective(RepAcctInfo record);

    int updateByPrimaryKey(RepAcctInfo record);
}
