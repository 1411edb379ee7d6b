/*
 * Extends Spring's placeholder configurer so that, besides the configured locations, it loads an
 * application.properties and a jdbc.properties from a folder chosen at startup. The folder name
 * comes from the JVM system property named by envConfigKey, falling back to dev. When
 * autoSwitchEnvConfig is true, setLocations appends the two folder files after the caller's list;
 * otherwise it passes the list through unchanged.
 */
package com.ralvotec.core.config;

import com.ralvotec.core.utils.string.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public class AutoSwitchEnvPropertyPlaceholderConfigurer extends
		PropertyPlaceholderConfigurer {

	/** 是否需要自动切换环境 */
	private boolean autoSwitchEnvConfig = true;

	/**
	 * 环境变量key
	 * */
	private String envConfigKey = "";

	/**
	 * resource列表
	 */
	private List<Resource> resourceList = new ArrayList<Resource>();

	/**
	 * 设置默认ApplicationPropreties
	 */
	private Resource buildDefaultApplicationPropretiesResource() {
		return new ClassPathResource("properties/" + getEnvPath()
				+ "/application.properties");
	}

	/**
	 * 设置默认JdbcPropreties的配置文件
	 */
	private Resource buildDefaultJDBCPropertiesResource() {
		return new ClassPathResource("properties/" + getEnvPath()
				+ "/jdbc.properties");
	}

	public String getEnvConfigKey() {
		return envConfigKey;
	}

	/**
	 * 根据环境变量，获取properties的路径
	 */
	protected String getEnvPath() {

		String configFileFolder = null;

		// An empty key skips the lookup; e.g. key "env" with -Denv=test gives folder "test" (files
		// under properties/test/), while no key or an unset property gives "dev".
		String env = StringUtils.isEmpty(envConfigKey) ? null : System
				.getProperty(envConfigKey);
		if (logger.isInfoEnabled()) {
			logger.info("runtime env variable : [" + env + "].");
		}
		if (StringUtils.isEmpty(env)) {

			configFileFolder = "dev";

		} else {

			configFileFolder = env;

		}

		return configFileFolder;
	}

	/**
	 * 获取自动切换环境标识
	 */
	public boolean isAutoSwitchEnvConfig() {
		return autoSwitchEnvConfig;
	}

	public void setAutoSwitchEnvConfig(boolean autoSwitchEnvConfig) {
		this.autoSwitchEnvConfig = autoSwitchEnvConfig;
	}

	public void setEnvConfigKey(String envConfigKey) {
		this.envConfigKey = envConfigKey;
	}

	@Override
	public void setLocations(Resource[] locations) {

		// Both build methods call getEnvPath at once, so envConfigKey must already be set; each
		// call also appends to resourceList, so calling this twice adds the resources twice.
		if (autoSwitchEnvConfig) {

			this.resourceList.addAll(Arrays.asList(locations));
			// The folder files come after the given locations, and the configurer loads locations
			// in order, so their keys override same-named keys from earlier files.
			this.resourceList.add(buildDefaultApplicationPropretiesResource());
			this.resourceList.add(buildDefaultJDBCPropertiesResource());

			if (logger.isInfoEnabled()) {
				for (Resource resource : this.resourceList) {
					try {
						logger.info("custome config resources : "
								+ resource.getURL());
					} catch (IOException e) {
						// getURL throws for a file missing from the classpath; that resource is
						// only left out of the log.
						continue;
					}
				}
			}

			super.setLocations(resourceList.toArray(new Resource[this.resourceList
					.size()]));

		} else {

			super.setLocations(locations);

		}

	}

}
