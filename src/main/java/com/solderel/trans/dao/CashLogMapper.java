/*
 * Declares the data-access calls for CashLog withdrawal records keyed by a string id, including
 * counting, selecting and updating rows by example as well as by key.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.CashLog;
import com.solderel.trans.model.CashLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CashLogMapper {
    int countByExample(CashLogExample example);

    int deleteByPrimaryKey(String id);

    int insert(CashLog record);

    int insertSelective(CashLog record);

    List<CashLog> selectByExample(CashLogExample example);

    CashLog selectByPrimaryKey(String id);
    //查询提现记录并加锁
    CashLog selectByPrimaryKeyForUpt(String id);
    

    int updateByExampleSelective(@Param("record") CashLog record, @Param("example") CashLogExample example);

    int updateByExample(@Param("record") CashLog record, @Param("example") CashLogExample example);

    int updateByPrimaryKeySelective(CashLog record);

    int updateByPrimaryKey(CashLog record);

}
