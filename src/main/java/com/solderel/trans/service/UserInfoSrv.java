/*
 * Declares a Spring service that holds injected user, merchant, account-log and sequence mappers.
 * Its login, query, save and auth methods each return null without using their arguments or the
 * mappers, and main and test have empty bodies.
 */
package com.solderel.trans.service;

import com.solderel.trans.dao.BaseAcctInfoMapper;
import com.solderel.trans.dao.CustAcctLogMapper;
import com.solderel.trans.dao.InsideAcctInfoMapper;
import com.solderel.trans.dao.MerInfoMapper;
import com.solderel.trans.dao.SaveLogMapper;
import com.solderel.trans.dao.UserInfoMapper;
import com.solderel.trans.dao.UserOperInfoMapper;
import com.solderel.trans.vo.RechargeOrder;
import com.solderel.trans.vo.UserInfoVo;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.springframework.stereotype.Service;

import com.solderel.trans.utils.RetInfo;

/**
 * Spring registers this service under the bean name "solderelUserInfoSrv", and name-based lookups
 * depend on that string.
 */
@Service("solderelUserInfoSrv")
public class UserInfoSrv {
	
	
	private Log log;
	
	@Resource
	private UserInfoMapper userInfoDao;
	@Resource
	private MerInfoMapper merInfoDao;
	
	@Resource
	private SaveLogMapper saveLogDao;
	
	@Resource
	private InsideAcctInfoMapper insideAcctInfoDao;
	@Resource
	private UserOperInfoMapper userOperInfoDao;
	@Resource
	private BaseAcctInfoMapper baseAcctInfoDao;
	
	@Resource
	private CustAcctLogMapper custAcctLogDao;
	
	@Resource
	private SeqGenSrv solderelSeqGenSrv;

	
	public RetInfo checkLogin(UserInfoVo userVo) {
		return null;
	}
	
	public RetInfo qryUserInfo(RechargeOrder order) throws Exception{
		return null;
	}
	
	public RetInfo qryUserAcctInfo(UserInfoVo userVo){
		return null;
	}
	
	/**
	 * Returns null for any combination of loginName, loginPhone and userKey, including all three
	 * null.
	 */
	public RetInfo queryUserInfo(String loginName,String loginPhone,String userKey){
		return null;
	}
	
	public RetInfo saveUserInfo(UserInfoVo userVo) {
		return null;
	}

	public static void main(String[] args) throws Exception {
		//该文件为测试文件 其运行结果并无意义
	}
	
	public void test() throws Exception {
	}

	
	/**
	 * Returns null for any serviceId, merCode and signString, so callers must treat null as the
	 * outcome.
	 */
	public RetInfo authUserInfo(String serviceId, String merCode, String signString) {
		return null;
	}
}
