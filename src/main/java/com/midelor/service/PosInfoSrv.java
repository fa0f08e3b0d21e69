/*
 * Serves POS terminals known by serial number (SN). It loads a terminal's start-up configuration,
 * checks the terminal's password, and lists, sums and batch-settles its payment records. The three
 * request handlers first look up the terminal row by SN. Each answers with a RetInfo whose code
 * and message come from index 0 and 1 of a CodeConstants array, plus content on success.
 * qryTranRecord branches on a two-digit query type. Its settlement branch calls qryBatchNo to
 * advance the batch counter kept per SN and merchant, then stamps the settled rows with the new
 * number. The reprint branch reads that counter without changing it. The private obt helpers turn
 * stored codes into display labels.
 */
package com.midelor.service;

import com.midelor.dao.PosBatchInfoMapper;
import com.midelor.dao.PosMenuInfoConfMapper;
import com.midelor.dao.PosMerRelMapper;
import com.midelor.dao.PosPayInfoMapper;
import com.midelor.dao.PosPrintConfMapper;
import com.midelor.dao.PosTerminalAccountConfMapper;
import com.midelor.dao.PosTerminalInfoConfMapper;
import com.midelor.dao.PosTerminalMenuInfoMapper;
import com.midelor.model.CountByPayModMap;
import com.midelor.model.PosBatchInfo;
import com.midelor.model.PosBatchInfoExample;
import com.midelor.model.PosMenuInfoConf;
import com.midelor.model.PosMenuInfoConfExample;
import com.midelor.model.PosMerRel;
import com.midelor.model.PosMerRelExample;
import com.midelor.model.PosPayInfo;
import com.midelor.model.PosPayInfoExample;
import com.midelor.model.PosPrintConf;
import com.midelor.model.PosPrintConfExample;
import com.midelor.model.PosTerminalAccountConf;
import com.midelor.model.PosTerminalAccountConfExample;
import com.midelor.model.PosTerminalInfoConf;
import com.midelor.model.PosTerminalInfoConfExample;
import com.midelor.model.PosTerminalMenuInfo;
import com.midelor.model.PosTerminalMenuInfoExample;
import com.midelor.util.RetInfo;
import com.midelor.vo.JsSmVo;
import com.midelor.vo.PosMenuVo;
import com.midelor.vo.PosPayChannelVo;
import com.midelor.vo.PosPrintConfVo;
import com.midelor.vo.PosQryTranRecordReq;
import com.midelor.vo.PosQryTranRecordResp;
import com.midelor.vo.PosQryTranRecordZHResp;
import com.midelor.vo.PosSignedChkReqVo;
import com.midelor.vo.PosTermInfoReqVo;
import com.midelor.vo.PosTermInfoRspVo;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.web.CodeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * POS序列号验证接口
 */

@Service("posInfoSrv")
public class PosInfoSrv {
	
	public static Map<String, String> orderResult;
    /**
     * The mappers are injected by name. Each is queried with a generated Example object, and the
     * conditions added to its Criteria must all hold together.
     */
    @Resource
    private PosBatchInfoMapper posBatchInfoDao;
    @Resource
    private PosMenuInfoConfMapper posMenuInfoConfDao;
    @Resource
    private PosMerRelMapper posMerRelDao;
    @Resource
    private PosPayInfoMapper posPayInfoDao;
    @Resource
    private PosPrintConfMapper posPrintConfDao;
    @Resource
    private PosTerminalAccountConfMapper posTerminalAccountConfDao;
    @Resource
    private PosTerminalInfoConfMapper posTerminalInfoConfDao;
    @Resource
    private PosTerminalMenuInfoMapper posTerminalMenuInfoDao;
    
    private Log log = LogFactory.getLog(getClass());
    
    /**
     * 根据序列号查询初始化数据
     * @param param
     * @return
     * @throws Exception
     */
    public RetInfo qryTermInfoBySn(PosTermInfoReqVo param) throws Exception{
    	// Builds the response in stages: terminal row, print config, merchant fields, visible
    	// menus, settlement channels. Only the terminal and merchant lookups can end the call with
    	// an error code. The other stages just log and leave an empty VO or list.
    	RetInfo retInfo = new RetInfo();
    	
    	//根据SN查询POS终端信息
    	PosTerminalInfoConfExample termInfoExample = new PosTerminalInfoConfExample();
    	PosTerminalInfoConfExample.Criteria termInfoCriteria = termInfoExample.createCriteria();
    	termInfoCriteria.andSnEqualTo(param.getSn());
    	List<PosTerminalInfoConf> termInfoList = posTerminalInfoConfDao.selectByExample(termInfoExample);
		// Several rows with the same SN are accepted here and the first one is used. signedChk and
		// qryTranRecord instead demand exactly one row.
		if(null == termInfoList || termInfoList.isEmpty()){
			log.info("终端信息不存在");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100701[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100701[1]);
			return retInfo;
		}
		
		PosTermInfoRspVo termInfoRspVo = new PosTermInfoRspVo();
		// commons-beanutils takes the destination first, so this fills the response from the
		// terminal row. The merId copied here keys every later lookup in this method.
		BeanUtils.copyProperties(termInfoRspVo, termInfoList.get(0));
		
		PosPrintConfVo printConfVo = new PosPrintConfVo();
		//查询打印配置
		PosPrintConfExample printConfExample = new PosPrintConfExample();
		PosPrintConfExample.Criteria printConfCriteria = printConfExample.createCriteria();
		printConfCriteria.andMerIdEqualTo(termInfoRspVo.getMerId());
		List<PosPrintConf> printConfList = posPrintConfDao.selectByExample(printConfExample);
		if(null == printConfList || printConfList.isEmpty()){
			log.info(termInfoRspVo.getMerId() + "终端打印信息未配置");
		}else{
			// Each row is copied over the same VO, so with several rows per merchant the last row
			// returned wins. With no rows the VO stays empty but is still attached to the
			// response.
			for(PosPrintConf printConf : printConfList){
				BeanUtils.copyProperties(printConfVo, printConf);
			}
		}
		termInfoRspVo.setPrintConfVo(printConfVo);
		
		//查询商户基础信息
		PosMerRelExample posMerRelExample = new PosMerRelExample();
		PosMerRelExample.Criteria posMerRelCriteria = posMerRelExample.createCriteria();
		posMerRelCriteria.andMerIdEqualTo(termInfoRspVo.getMerId());
		List<PosMerRel> posMerRelList = posMerRelDao.selectByExample(posMerRelExample);
		// This runs after the print config was already read. A missing merchant returns the same
		// not-found code as a missing terminal, with no content.
		if(null == posMerRelList || posMerRelList.isEmpty()){
			log.info("终端信息商户信息不存在");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100701[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100701[1]);
			return retInfo;
		}
		termInfoRspVo.setMerName(posMerRelList.get(0).getMerName());
		termInfoRspVo.setMerMode(posMerRelList.get(0).getMerMainMode());
		termInfoRspVo.setLogo(posMerRelList.get(0).getMerLogo());
		termInfoRspVo.setOutMerId(posMerRelList.get(0).getOutMerId());
		//查询菜单配置信息
		List<String> menuCodeList = new ArrayList<String>();
		List<PosMenuVo> menuList = new ArrayList<PosMenuVo>();
		PosTerminalMenuInfoExample termMenuExample = new PosTerminalMenuInfoExample();
		PosTerminalMenuInfoExample.Criteria termMenuCriteria = termMenuExample.createCriteria();
    	termMenuCriteria.andMerIdEqualTo(termInfoRspVo.getMerId());
    	termMenuCriteria.andIsShowEqualTo("Y");//显示
    	List<PosTerminalMenuInfo> termMenuList = posTerminalMenuInfoDao.selectByExample(termMenuExample);
    	// If no menu rows are marked for display, the menu list stays empty and the call carries
    	// on.
    	if(null == termMenuList || termMenuList.isEmpty()){
			log.info(termInfoRspVo.getMerId() + "终端菜单未配置");
		}else{
			// menuCodeList is filled only here, so the IN condition below never receives an empty
			// list.
			for(PosTerminalMenuInfo terminalMenuInfo : termMenuList){
				menuCodeList.add(terminalMenuInfo.getMenuCode());
			}
			PosMenuInfoConf menuInfoConf = null;
			PosTerminalMenuInfo termMenuInfo = null;
			PosMenuInfoConfExample menuExample = new PosMenuInfoConfExample();
			PosMenuInfoConfExample.Criteria menuCriteria = menuExample.createCriteria();
			menuCriteria.andMenuCodeIn(menuCodeList);
			List<PosMenuInfoConf> menuConfList = posMenuInfoConfDao.selectByExample(menuExample);
			if(null != menuConfList && !menuConfList.isEmpty()){
				// The output follows the order of the menu definitions, not of the terminal rows.
				// For each definition, the first terminal row with the same code is merged in. The
				// search stops at that match even when the definition is not enabled. Example: the
				// terminal shows A and B, definition A has status Y and B has N, so only A is
				// returned.
				for(int i=0,ii=menuConfList.size();i<ii;i++){
					menuInfoConf = menuConfList.get(i);
					PosMenuVo vo = new PosMenuVo();
					for(int j=0,jj=termMenuList.size();j<jj;j++){
						termMenuInfo = termMenuList.get(j);
						if(termMenuInfo.getMenuCode().equals(menuInfoConf.getMenuCode())){
							if("Y".equals(menuInfoConf.getStatus())){
								BeanUtils.copyProperties(vo,menuInfoConf);
								// Copied second, so terminal-level values replace definition
								// values for any property both beans expose.
								BeanUtils.copyProperties(vo,termMenuInfo);
								menuList.add(vo);
							}
							break;
						}
					}
				}
			}
		}
    	
		termInfoRspVo.setMenuList(menuList);
		//查询结算通道配置信息
		List<PosPayChannelVo> accountList = new ArrayList<PosPayChannelVo>();
		PosTerminalAccountConfExample accountExample = new PosTerminalAccountConfExample();
		PosTerminalAccountConfExample.Criteria accountCriteria = accountExample.createCriteria();
    	accountCriteria.andMerIdEqualTo(termInfoRspVo.getMerId());
    	List<PosTerminalAccountConf> accountConfList = posTerminalAccountConfDao.selectByExample(accountExample);
    	// A merchant with no settlement channels still succeeds, with an empty channel list.
    	if(null == accountConfList || accountConfList.isEmpty()){
			log.info(termInfoRspVo.getMerId() + "终端结算渠道未配置");
		}else{
			for(PosTerminalAccountConf accountConf : accountConfList){
				PosPayChannelVo vo = new PosPayChannelVo();
				BeanUtils.copyProperties(vo,accountConf);
				accountList.add(vo);
			}
		}
		
		termInfoRspVo.setPayChannelVoList(accountList);
		
		// Success carries the whole response VO as content; the error returns above leave content
		// unset.
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000000[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_000000[1]);
		retInfo.setContent(termInfoRspVo);
    	return retInfo;
    }
    
    /**
     * 终端密钥校验
     * @param param
     * @return
     * @throws Exception
     */
    public RetInfo signedChk(PosSignedChkReqVo param) throws Exception{
    	// Compares the password sent by the terminal with the stored one and records the outcome
    	// on the terminal row.
    	RetInfo retInfo = new RetInfo();
    	
    	//根据SN查询POS终端信息
    	PosTerminalInfoConfExample termInfoExample = new PosTerminalInfoConfExample();
    	PosTerminalInfoConfExample.Criteria termInfoCriteria = termInfoExample.createCriteria();
    	termInfoCriteria.andSnEqualTo(param.getSn());
    	List<PosTerminalInfoConf> termInfoList = posTerminalInfoConfDao.selectByExample(termInfoExample);
		// Zero rows and several rows with this SN are both treated as not found.
		if(null == termInfoList || termInfoList.size() != 1){
			log.info("终端信息不存在");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100701[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100701[1]);
			return retInfo;
		}
		//判断POS终端状态
		PosTerminalInfoConf terminalInfoConf = termInfoList.get(0);
		// Only the status held in POS_TERMINAL_INFO_CONF_STATUS_Y passes. Any other value,
		// including the lock status set below, is refused with 100702 and the raw status appended
		// to the message.
		if(!CodeConstants.POS_TERMINAL_INFO_CONF_STATUS_Y[0].equals(terminalInfoConf.getStatus())){
			
			log.info("终端已下线或者待遇入网，请联系管理员 " + terminalInfoConf.getStatus());
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100702[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100702[1] + terminalInfoConf.getStatus());
			return retInfo;
		}
		//终端已锁定
		if(CodeConstants.TERM_INFO_STATUS_L[0].equals(terminalInfoConf.getStatus())){
			log.info("终端已锁定，请联系管理员 " + terminalInfoConf.getSn());
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100702[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100702[1] + terminalInfoConf.getStatus());
			return retInfo;
		}
		
		//校验密码
		if(terminalInfoConf.getPwd().equals(param.getHardPwd())){
			log.info("校验通过 " + param.getSn() + "密码校验");
			//设置最后一次检验时间
			terminalInfoConf.setLastChkTime(DateOper.getCurTimestamp());	//最后初始化时间
			terminalInfoConf.setUptTime(DateOper.getCurTimestamp());
			posTerminalInfoConfDao.updateByPrimaryKey(terminalInfoConf);
			//返回值不处理，当前直接返回成功
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000000[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_000000[1]);
		}else{
			//设置密码错误次数
			terminalInfoConf.setPwdChkCntErr(terminalInfoConf.getPwdChkCntErr() == null ? 1 : terminalInfoConf.getPwdChkCntErr()+1);
			terminalInfoConf.setLastPwdChkTime(DateOper.getCurTimestamp());
			if(terminalInfoConf.getPwdChkCntErr()>=6){
				//锁定
				terminalInfoConf.setStatus(CodeConstants.TERM_INFO_STATUS_L[0]);
				terminalInfoConf.setUptTime(DateOper.getCurTimestamp());
			}
			// The row is saved whether or not the lock was applied, so the count carries over to
			// later requests. A later signedChk on a locked terminal stops at the status check
			// above.
			posTerminalInfoConfDao.updateByPrimaryKey(terminalInfoConf);
			log.info("终端校验密码有误！ " + terminalInfoConf.getSn());
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100404[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100404[1]);
			
		}
    	
    	return retInfo;
    }
    	
    /**
     * 交易明细查询接口
     * @param param
     * @return
     * @throws Exception
     */
    public RetInfo qryTranRecord(PosQryTranRecordReq param) throws Exception{
    	// Answers a terminal query chosen by trans_type, 00 to 07. Records are filtered by the sn
    	// and mer_id in the request, not by the merchant on the terminal row. The terminal row
    	// only confirms the SN and, for 01, supplies the order id prefix.
    	RetInfo retInfo = new RetInfo();
    	
    	//根据SN查询POS终端信息
    	PosTerminalInfoConfExample termInfoExample = new PosTerminalInfoConfExample();
    	PosTerminalInfoConfExample.Criteria termInfoCriteria = termInfoExample.createCriteria();
    	termInfoCriteria.andSnEqualTo(param.getSn());
    	List<PosTerminalInfoConf> termInfoList = posTerminalInfoConfDao.selectByExample(termInfoExample);
		if(null == termInfoList || termInfoList.size() != 1){
			log.info("终端信息不存在");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100701[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100701[1]);
			return retInfo;
		}
		PosTerminalInfoConf terminalInfoConf = termInfoList.get(0);
		List<PosQryTranRecordResp> payInfoList = new ArrayList<PosQryTranRecordResp>();
		List<PosQryTranRecordZHResp> mxInfoList = new ArrayList<PosQryTranRecordZHResp>();
		
		log.info("判断查询类型=" + param.getTrans_type());
		// 00 returns the newest record only; the limit is carried inside the order-by text.
		if("00".equals(param.getTrans_type())){
			//查询最近1笔记录
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			posPayInfoExample.setOrderByClause("crt_time desc limit 1");
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			if(null != posPayInfoList && !posPayInfoList.isEmpty()){
				log.info("查询交易记录成功");
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
					// PropertyUtils copies same-named properties without type conversion. Creation
					// time, status and type are then overwritten with display strings.
					PropertyUtils.copyProperties(recordResp, payInfo);
					recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordResp.setStatus(obtTransStatus(payInfo));
					recordResp.setTransType(obtTransType(payInfo.getTransType()));
					payInfoList.add(recordResp);
				}
				retInfo.setContent(payInfoList);
			}
		}else if("01".equals(param.getTrans_type())){
			// Example: term code T01 and order_id 8899 give T01_8899.
			String out_order_id = terminalInfoConf.getTermCode() + "_" + param.getOrder_id();
			//根据商户单号查询
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andOutOrderIdEqualTo(out_order_id);
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			if(null != posPayInfoList && !posPayInfoList.isEmpty()){
				log.info("商户订单查询查询交易记录成功");
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
					PropertyUtils.copyProperties(recordResp, payInfo);
					recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordResp.setStatus(obtTransStatus(payInfo));
					recordResp.setTransType(obtTransType(payInfo.getTransType()));
					payInfoList.add(recordResp);
				}
				retInfo.setContent(payInfoList);
			}else{
				// Used when no record matches the prefixed id: the raw order_id is compared with
				// the external pay return order id instead.
				PosPayInfoExample posPayInfoExample1 = new PosPayInfoExample();
				payCriteria = posPayInfoExample1.createCriteria();
				payCriteria.andOutPayRetOrderIdEqualTo(param.getOrder_id());
				payCriteria.andSnEqualTo(param.getSn());
				payCriteria.andMerIdEqualTo(param.getMer_id());
				posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample1);
				if(null != posPayInfoList && !posPayInfoList.isEmpty()){
					log.info("根据外部参考查询交易记录成功");
					for(PosPayInfo payInfo : posPayInfoList){
						PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
						PropertyUtils.copyProperties(recordResp, payInfo);
						recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
						//状态
						recordResp.setStatus(obtTransStatus(payInfo));
						recordResp.setTransType(obtTransType(payInfo.getTransType()));
						payInfoList.add(recordResp);
					}
					retInfo.setContent(payInfoList);
				}
			}
		}else if("02".equals(param.getTrans_type())){
			//查询最近10笔记录
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			// 02 returns the newest ten records, ordered the same way as 00.
			posPayInfoExample.setOrderByClause("crt_time desc limit 10");
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			if(null != posPayInfoList && !posPayInfoList.isEmpty()){
				log.info("查询交易记录成功");
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
					PropertyUtils.copyProperties(recordResp, payInfo);
					recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordResp.setStatus(obtTransStatus(payInfo));
					recordResp.setTransType(obtTransType(payInfo.getTransType()));
					payInfoList.add(recordResp);
				}
				retInfo.setContent(payInfoList);
			}
		}else if("03".equals(param.getTrans_type())){
			// 03 returns an aggregate rather than a record list, covering successful records of
			// the two types in this list. The content is set even when the aggregate is empty.
			ArrayList<String> transType = new ArrayList<String>();
			transType.add(CodeConstants.PAY_TRAN_TYPE_P[0]);
			transType.add(CodeConstants.PAY_TRAN_TYPE_A[0]);
			// The upper bound is the yyyyMMdd date for a day offset of 1 from now. The lower bound
			// comes from DateOper.getDateFormat1(), read with the same pattern.
			String settday = DateOper.evalTime(DateOper.now2String(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "day", 1);
			//第三方线上收款
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			payCriteria.andStatusEqualTo(CodeConstants.PAY_STATUS_S[0]);
			payCriteria.andTransTypeIn(transType);//查询所有的线上交易金额
			payCriteria.andCrtTimeBetween(DateOper.string2Date(DateOper.getDateFormat1(), "yyyyMMdd"), DateOper.string2Date(settday, "yyyyMMdd"));
			List<CountByPayModMap> countByPayModList = posPayInfoDao.countByPayMod(posPayInfoExample);
			log.info("查询交易记录成功");
			retInfo.setContent(countByPayModList);
			
		}else if("04".equals(param.getTrans_type())){
			// 04 returns the newest record among the two scan pay modes. Only this branch also
			// fills a pay mode label via obtPayMode.
			ArrayList<String> payMode = new ArrayList<String>();
			payMode.add(CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0]);
			payMode.add(CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[0]);
			//扫码记录
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			payCriteria.andPayModeIn(payMode);
			posPayInfoExample.setOrderByClause("crt_time desc limit 1");
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			if(null != posPayInfoList && !posPayInfoList.isEmpty()){
				log.info("最近一笔扫码记录");
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
					PropertyUtils.copyProperties(recordResp, payInfo);
					recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordResp.setStatus(obtTransStatus(payInfo));
					recordResp.setTransType(obtTransType(payInfo.getTransType()));
					recordResp.setPayMode(obtPayMode(payInfo));
					payInfoList.add(recordResp);
				}
				retInfo.setContent(payInfoList);
			}
			
			
		}else if("05".equals(param.getTrans_type())){
			//日结扫码
			ArrayList<String> transType = new ArrayList<String>();
			// 05 settles successful scan-pay records of types P, C and T whose hz flag is still
			// PAY_JS_I. It covers records created between the dates for day offsets -1 and +1 from
			// now.
			transType.add(CodeConstants.PAY_TRAN_TYPE_P[0]);
			transType.add(CodeConstants.PAY_TRAN_TYPE_C[0]);
			transType.add(CodeConstants.PAY_TRAN_TYPE_T[0]);
			ArrayList<String> payMode = new ArrayList<String>();
			payMode.add(CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0]);
			payMode.add(CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[0]);
			String start = DateOper.evalTime(DateOper.now2String(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "day", -1);
			String end = DateOper.evalTime(DateOper.now2String(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "day", 1);
			//扫码记录
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			payCriteria.andStatusEqualTo(CodeConstants.PAY_STATUS_S[0]);
			payCriteria.andTransTypeIn(transType);
			payCriteria.andPayModeIn(payMode);
			payCriteria.andHzFlagEqualTo(CodeConstants.PAY_JS_I[0]);
			payCriteria.andCrtTimeBetween(DateOper.string2Date(start, "yyyyMMdd"), DateOper.string2Date(end, "yyyyMMdd"));
			// The summary and the detail rows come from the same Example and are both read before
			// anything changes, so the rows marked below are exactly the rows listed. Once marked,
			// they no longer match the PAY_JS_I filter, so a repeated 05 does not settle them
			// again.
			List<CountByPayModMap> countByPayModList = posPayInfoDao.countByPayMod(posPayInfoExample);
			
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			// With nothing to settle, the content is an empty string and the batch counter is not
			// advanced.
			if(null == countByPayModList || countByPayModList.isEmpty()){
				retInfo.setContent("");
			}else{
				List<CountByPayModMap> sjList = new ArrayList<CountByPayModMap>();
				for(CountByPayModMap bean : countByPayModList){
					// Type codes in the summary beans are replaced in place by their labels; an
					// unknown code becomes null.
					bean.setTransType(obtTransType(bean.getTransType()));
					sjList.add(bean);
				}
				//获取批次号，并重新生成批次号
				retInfo = qryBatchNo(param,true);
				if(!CodeConstants.SOLDEREL_CODE_000000[0].equals(retInfo.getRetCode())){
					return retInfo;
				}
				String hzBatchNo = (String) retInfo.getContent();
				//修改结算标记
				for(PosPayInfo bean : posPayInfoList){
					bean.setHzFlag(CodeConstants.PAY_JS_S[0]);
					bean.setHzBatchNo(hzBatchNo);
					bean.setHzTime(new java.util.Date());
					posPayInfoDao.updateByPrimaryKey(bean);
				}
				
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordZHResp recordZHResp = new PosQryTranRecordZHResp();
					PropertyUtils.copyProperties(recordZHResp, payInfo);
					recordZHResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordZHResp.setStatus(obtTransStatus(payInfo));
					mxInfoList.add(recordZHResp);
				}
				
				JsSmVo jsSmVo = new JsSmVo();
				jsSmVo.setBatch(hzBatchNo);
				jsSmVo.setSj(sjList);
				jsSmVo.setMx(mxInfoList);
				retInfo.setContent(jsSmVo);
			}
		}else if("06".equals(param.getTrans_type())){
			//历史日结重新打印
			
			//获取批次号
			retInfo = qryBatchNo(param,false);
			if(!CodeConstants.SOLDEREL_CODE_000000[0].equals(retInfo.getRetCode())){
				return retInfo;
			}
			String hzBatchNo = (String) retInfo.getContent();
			//扫码记录
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			// Only batch number, SN and merchant are matched; there is no status, type, mode or
			// date filter.
			payCriteria.andHzBatchNoEqualTo(hzBatchNo);
			
			List<CountByPayModMap> countByPayModList = posPayInfoDao.countByPayMod(posPayInfoExample);
			
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			if(null == countByPayModList || countByPayModList.isEmpty()){
				retInfo.setContent("");
			}else{
				List<CountByPayModMap> sjList = new ArrayList<CountByPayModMap>();
				for(CountByPayModMap bean : countByPayModList){
					bean.setTransType(obtTransType(bean.getTransType()));
					sjList.add(bean);
				}
				
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordZHResp recordZHResp = new PosQryTranRecordZHResp();
					PropertyUtils.copyProperties(recordZHResp, payInfo);
					recordZHResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordZHResp.setStatus(obtTransStatus(payInfo));
					mxInfoList.add(recordZHResp);
				}
				
				JsSmVo jsSmVo = new JsSmVo();
				jsSmVo.setBatch(hzBatchNo);
				jsSmVo.setSj(sjList);
				jsSmVo.setMx(mxInfoList);
				retInfo.setContent(jsSmVo);
			}
		}else if("07".equals(param.getTrans_type())){
			//日交易重新打印
			//扫码记录
			ArrayList<String> payMode = new ArrayList<String>();
			payMode.add(CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0]);
			payMode.add(CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[0]);
			
			// 07 returns all scan-pay records from day offset 0 to offset 1, of any status, newest
			// first.
			String start = DateOper.evalTime(DateOper.now2String(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "day", 0);
			String end = DateOper.evalTime(DateOper.now2String(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "day", 1);
			
			PosPayInfoExample posPayInfoExample = new PosPayInfoExample();
			PosPayInfoExample.Criteria payCriteria = posPayInfoExample.createCriteria();
			payCriteria.andSnEqualTo(param.getSn());
			payCriteria.andMerIdEqualTo(param.getMer_id());
			payCriteria.andPayModeIn(payMode);
			payCriteria.andCrtTimeBetween(DateOper.string2Date(start, "yyyyMMdd"), DateOper.string2Date(end, "yyyyMMdd"));
			posPayInfoExample.setOrderByClause("crt_time desc");
			List<PosPayInfo> posPayInfoList = posPayInfoDao.selectByExample(posPayInfoExample);
			if(null != posPayInfoList && !posPayInfoList.isEmpty()){
				log.info("查询交易记录成功");
				for(PosPayInfo payInfo : posPayInfoList){
					PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
					PropertyUtils.copyProperties(recordResp, payInfo);
					recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
					//状态
					recordResp.setStatus(obtTransStatus(payInfo));
					recordResp.setTransType(obtTransType(payInfo.getTransType()));
					payInfoList.add(recordResp);
				}
				retInfo.setContent(payInfoList);
			}
		}
		
		// Every path that reaches here reports success. That includes an unrecognised trans_type,
		// which leaves the content unset, and branches that found no records.
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000000[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_000000[1]);
    	return retInfo;
    }
    /**
     * 根据SN商户号获取批次号
     * @param param
     * @param upt true更新批次号
     * @return
     * @throws Exception
     */
    public RetInfo qryBatchNo(PosQryTranRecordReq param,boolean upt) throws Exception{
    	// One batch row per SN and merchant holds a six-digit counter string; the first row found
    	// is used.
    	RetInfo retInfo = new RetInfo();
    	retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_101201[0]);
    	retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_101201[1]);
    	//查询批次信息
		PosBatchInfoExample posBatchInfoExample = new PosBatchInfoExample();
		PosBatchInfoExample.Criteria posBatchInfoCriteria = posBatchInfoExample.createCriteria();
		posBatchInfoCriteria.andSnEqualTo(param.getSn());
		posBatchInfoCriteria.andMerIdEqualTo(param.getMer_id());
		List<PosBatchInfo> posBatchInfoList = posBatchInfoDao.selectByExample(posBatchInfoExample);
		PosBatchInfo posBatchInfo = null;
		// On first use the row is created with 000001. If upt is also set, it is advanced in the
		// same call, so the number returned is 000002.
		if(null == posBatchInfoList || posBatchInfoList.isEmpty()){
			String batchNo = "000001";
			posBatchInfo = new PosBatchInfo();
			posBatchInfo.setSn(param.getSn());
			posBatchInfo.setMerId(param.getMer_id());
			posBatchInfo.setBatchNo(batchNo);
			posBatchInfo.setUptTime(new java.util.Date());
			posBatchInfo.setCrtTime(new java.util.Date());
			posBatchInfoDao.insert(posBatchInfo);
		}else{
			posBatchInfo = posBatchInfoList.get(0);
		}
		
		/**
		 * 重新生成批次号
		 */
		if(upt){
			// Example: 000041 parses to 41, becomes 42 and is stored as 000042. %06d only pads, so
			// the value after 999999 is 1000000. A non-numeric stored value makes parseInt throw
			// NumberFormatException, which reaches the caller.
			int batchNo = Integer.parseInt(posBatchInfo.getBatchNo())+1;
			posBatchInfo.setBatchNo(String.format("%06d", batchNo));
			posBatchInfo.setUptTime(new java.util.Date());
			posBatchInfoDao.updateByPrimaryKey(posBatchInfo);
		}
		// Callers read this string as the batch number when the code is success.
		retInfo.setContent(posBatchInfo.getBatchNo());
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000000[0]);
 		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_000000[1]);
    	return retInfo;
    }
    
    /**
     * 支付流水转为交易记录（与交易查询的显示相同）
     */
    public PosQryTranRecordResp toRecordResp(PosPayInfo payInfo) throws Exception{
		// Performs the same conversion the query branches do inline, without the pay mode label
		// that branch 04 adds.
		PosQryTranRecordResp recordResp = new PosQryTranRecordResp();
		PropertyUtils.copyProperties(recordResp, payInfo);
		recordResp.setCreatTime(DateOper.date2String(payInfo.getCrtTime()));
		recordResp.setStatus(obtTransStatus(payInfo));
		recordResp.setTransType(obtTransType(payInfo.getTransType()));
		return recordResp;
    }
    
    private String obtTransStatus(PosPayInfo payInfo){
    	// Each CodeConstants pair holds the stored code at index 0 and its label at index 1. The
    	// comparison starts from the constant, so a null status falls to the default label, as
    	// does any code not listed.
    	String retDe = "失败";
		if(CodeConstants.PAY_STATUS_I[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_I[1];
		}else if(CodeConstants.PAY_STATUS_S[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_S[1];
		}else if(CodeConstants.PAY_STATUS_M[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_M[1];
		}else if(CodeConstants.PAY_STATUS_F[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_F[1];
		}else if(CodeConstants.PAY_STATUS_P[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_P[1];
		}else if(CodeConstants.PAY_STATUS_N[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_N[1];
		}else if(CodeConstants.PAY_STATUS_U[0].equals(payInfo.getStatus())){
			retDe = CodeConstants.PAY_STATUS_U[1];
		}
		return retDe;
    }
    
    private String obtPayMode(PosPayInfo payInfo){
    	// Four modes are recognised; any other value, or null, yields the default label.
    	String retDe = "未知";
		if(CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0].equals(payInfo.getPayMode())){
			retDe = CodeConstants.PAY_MODOL_WX_WFT_ZDSM[1];
		}else if(CodeConstants.PAY_MODOL_TL_CARD[0].equals(payInfo.getPayMode())){
			retDe = CodeConstants.PAY_MODOL_TL_CARD[1];
		}else if(CodeConstants.PAY_MODOL_TL_AUTH[0].equals(payInfo.getPayMode())){
			retDe = CodeConstants.PAY_MODOL_TL_AUTH[1];
		}else if(CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[0].equals(payInfo.getPayMode())){
			retDe = CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[1];
		}
		return retDe;
    }
    
    /**
     * 交易类型转换
     * @param transType
     * @return
     */
    private String obtTransType(String transType){
		// The map is rebuilt on every call. A code not among the nine keys, or null, returns null,
		// which callers store as the type label.
		Map<String, String> transTypeMap = new HashMap<String, String>();
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_P[0], CodeConstants.PAY_TRAN_TYPE_P[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_C[0], CodeConstants.PAY_TRAN_TYPE_C[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_T[0], CodeConstants.PAY_TRAN_TYPE_T[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_A[0], CodeConstants.PAY_TRAN_TYPE_A[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_AC[0], CodeConstants.PAY_TRAN_TYPE_AC[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_AE[0], CodeConstants.PAY_TRAN_TYPE_AE[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_EC[0], CodeConstants.PAY_TRAN_TYPE_EC[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_Q[0], CodeConstants.PAY_TRAN_TYPE_Q[1]);
		transTypeMap.put(CodeConstants.PAY_TRAN_TYPE_U[0], CodeConstants.PAY_TRAN_TYPE_U[1]);
		
		return transTypeMap.get(transType);
	}
}
