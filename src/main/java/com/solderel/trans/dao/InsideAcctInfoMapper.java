/*
 * Declares the data-access calls for InsideAcctInfo records keyed by a string account id, in the
 * same shape as the balance account mapper.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.InsideAcctInfo;
import com.solderel.trans.model.InsideAcctInfoExample;

import java.util.List;

public interface InsideAcctInfoMapper {
    int deleteByPrimaryKey(String accoutId);

    int insert(InsideAcctInfo record);

    int insertSelective(InsideAcctInfo record);

    List<InsideAcctInfo> selectByExample(InsideAcctInfoExample example);

    InsideAcctInfo selectByPrimaryKey(String accoutId);
    
    /**
     * Lock-marked counterpart of selectByPrimaryKey, for reads that come before an update of the
     * same account.
     */
    InsideAcctInfo selectByPrimaryKeyForUpdate(String accoutId);

    int updateByPrimaryKeySelective(InsideAcctInfo record);

    int updateByPrimaryKey(InsideAcctInfo record);
}
