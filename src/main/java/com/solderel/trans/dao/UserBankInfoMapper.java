package com.solderel.trans.dao;

import com.solderel.trans.model.UserBankInfo;
import com.solderel.trans.model.UserBankInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Declares the data-access calls for UserBankInfo records, which unlike most mappers here are
 * keyed by an Integer id.
 */
public interface UserBankInfoMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(UserBankInfo record);

    int insertSelective(UserBankInfo record);

    List<UserBankInfo> selectByExample(UserBankInfoExample example);

    UserBankInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") UserBankInfo record, @Param("example") UserBankInfoExample example);

    int updateByExample(@Param("record") UserBankInfo record, @Param("example") UserBankInfoExample example);

    int updateByPrimaryKeySelective(UserBankInfo record);

    int updateByPrimaryKey(UserBankInfo record);
}
