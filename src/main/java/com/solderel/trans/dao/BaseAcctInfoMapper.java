/*
 * Declares the data-access calls for BaseAcctInfo balance account records, keyed by a string
 * account id.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.BaseAcctInfo;
import com.solderel.trans.model.BaseAcctInfoExample;

import java.util.List;

public interface BaseAcctInfoMapper {
    int deleteByPrimaryKey(String accoutId);

    int insert(BaseAcctInfo record);

    int insertSelective(BaseAcctInfo record);

    List<BaseAcctInfo> selectByExample(BaseAcctInfoExample example);

    /**
     * Plain lookup by account id; the ForUpdate variant below is the one marked for locking, for
     * reads that come before a balance change.
     */
    BaseAcctInfo selectByPrimaryKey(String accoutId);
    //查询余额账户并加锁
    BaseAcctInfo selectByPrimaryKeyForUpdate(String accoutId);

    int updateByPrimaryKeySelective(BaseAcctInfo record);

    int updateByPrimaryKey(BaseAcctInfo record);
}
